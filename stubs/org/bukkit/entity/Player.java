// Stand-in for a player on the stand-in server; what it is sent is printed and kept.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class Player {
	public final List<String> received = new ArrayList<>();
	final String name;
	final boolean playedBefore;
	final Set<String> granted;

	public Player(String name, boolean playedBefore, String... granted) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.granted = Set.of(granted);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean hasPermission(Permission permission) {
		// Only a granted node or a TRUE default counts, whereas Bukkit also weighs operator status
		// for OP defaults.
		return granted.contains(permission.name()) || permission.defaultValue() == PermissionDefault.TRUE;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
		received.add(message);
	}
}
