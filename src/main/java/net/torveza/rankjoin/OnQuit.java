/*
 * Broadcasts rank quit messages to every online player when someone leaves, optionally hiding the
 * server's default quit message. Each rank under Ranks whose permission rankjoin.rank.<rank> the
 * player holds sends its Quit-Message, with placeholders resolved per recipient when
 * PlaceholderAPI is enabled. The cooldown list is separate from the join listener's, so a player
 * who rejoins and leaves again within the delay broadcasts no second quit message.
 */
package net.torveza.rankjoin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.scheduler.BukkitRunnable;

public class OnQuit implements Listener{
	ArrayList<UUID>cooldown = new ArrayList<UUID>();
	
	@EventHandler 
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if(Settings.getInstance().getConfig().getBoolean("Disable-Default-Messages") == true){
			e.setQuitMessage(null);
		}
		// There is no first-time case here, so new players also get rank quit messages.
		if(cooldown.contains(p.getUniqueId())){
			return;
		}
		List<String> ranks = new ArrayList<String>(Settings.getInstance().getConfig().getConfigurationSection("Ranks").getKeys(false));
		for(int i = 0; i < ranks.size(); i++){
			String rank = ranks.get(i);
			Permission perm = new Permission("rankjoin.rank." + rank, PermissionDefault.FALSE);
			if(p.hasPermission(perm)){
				cooldown.add(p.getUniqueId());
				// Lift the cooldown after the configured number of seconds
				new BukkitRunnable(){
					@Override
					public void run(){
						cooldown.remove(p.getUniqueId());
					}
				}.runTaskLater(RankJoin.plugin, 20 * Settings.getInstance().getConfig().getInt("Message-Cooldown"));
				List<String> sList = Assets.convert(Settings.getInstance().getConfig().getStringList("Ranks." + rank + ".Quit-Message"), p);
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
