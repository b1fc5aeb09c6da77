// Stand-in for Bukkit's permission node with its default.
package org.bukkit.permissions;

public record Permission(String name, PermissionDefault defaultValue) {
}
