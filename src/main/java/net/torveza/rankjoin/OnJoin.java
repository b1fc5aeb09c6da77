/*
 * Broadcasts configured join messages to every online player when someone joins, optionally hiding
 * the server's default join message. A player who has never played before gets only the shared
 * New-Player-Message. Otherwise, each rank under Ranks whose permission rankjoin.rank.<rank> the
 * player holds sends its Join-Message. A per-player cooldown, held only in this listener,
 * suppresses repeats until a delayed task clears it.
 */
package net.torveza.rankjoin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.scheduler.BukkitRunnable;

public class OnJoin implements Listener{

	/**
	 * One entry is added for each matching rank, and each entry is removed by its own delayed
	 * task, so holding two ranks adds two entries and schedules two removals.
	 */
	ArrayList<UUID>cooldown = new ArrayList<UUID>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(Settings.getInstance().getConfig().getBoolean("Disable-Default-Messages") == true){
			e.setJoinMessage(null);
		}
		// First joins return right after the welcome lines, so they neither start a cooldown nor
		// get rank messages.
		if(!(p.hasPlayedBefore())){
			List<String> sList = Assets.convert(Settings.getInstance().getConfig().getStringList("New-Player-Message"), p);
			for(int msg = 0; msg < sList.size(); msg++){
				if(RankJoin.placeholderAPI){
					// With PlaceholderAPI present, placeholders are resolved separately for each
					// recipient, so one line can read differently per viewer.
					for(Player pl : Bukkit.getOnlinePlayers()){
						pl.sendMessage(me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(pl, sList.get(msg)));
					}
				}else{
					for(Player pl : Bukkit.getOnlinePlayers()){
						pl.sendMessage(sList.get(msg));
					}
				}
			}
			return;
		}
		if(cooldown.contains(p.getUniqueId())){
			return;
		}
		List<String> ranks = new ArrayList<String>(Settings.getInstance().getConfig().getConfigurationSection("Ranks").getKeys(false));
		for(int i = 0; i < ranks.size(); i++){
			String rank = ranks.get(i);
			// PermissionDefault.FALSE means the node counts only when explicitly granted, so
			// operators without the grant match no rank.
			Permission perm = new Permission("rankjoin.rank." + rank, PermissionDefault.FALSE);
			// The cooldown is checked only before this loop, so a player holding several ranks
			// receives every matching rank's message in this join.
			if(p.hasPermission(perm)){
				// The delay is in ticks at 20 per second, so the default Message-Cooldown of 300
				// lifts it after 6000 ticks.
				cooldown.add(p.getUniqueId());
				// Lift the cooldown after the configured number of seconds
				new BukkitRunnable(){
					@Override
					public void run(){
						cooldown.remove(p.getUniqueId());
					}
				}.runTaskLater(RankJoin.plugin, 20 * Settings.getInstance().getConfig().getInt("Message-Cooldown"));
				List<String> sList = Assets.convert(Settings.getInstance().getConfig().getStringList("Ranks." + rank + ".Join-Message"), p);
				for(int msg = 0; msg < sList.size(); msg++){
					if(RankJoin.placeholderAPI){
						for(Player pl : Bukkit.getOnlinePlayers()){
							pl.sendMessage(me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(pl, sList.get(msg)));
						}
					}else{
						for(Player pl : Bukkit.getOnlinePlayers()){
							pl.sendMessage(sList.get(msg));
						}
					}
				}
			}
		}
	}
}
