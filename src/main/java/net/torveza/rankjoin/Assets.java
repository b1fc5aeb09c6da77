/*
 * Turns configured message lines into chat text for one player: %player% becomes the player's
 * name, then each #rrggbb becomes a hex colour, then & codes become § codes, and the results go
 * into a new list.
 */
package net.torveza.rankjoin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.entity.Player;

public class Assets {
	static final Pattern HEX = Pattern.compile("#[0-9a-fA-F]{6}");

	/**
	 * Fills in the player's name, #rrggbb colours and & codes of each line.
	 */
	public static List<String> convert(List<String> lines, Player p) {
		List<String> converted = new ArrayList<String>();
		for (String line : lines) {
			// Hex colours are replaced before the & pass, so #b84639 comes out as §x§b§8§4§6§3§9.
			line = HEX.matcher(line.replace("%player%", p.getName())).replaceAll(m -> ChatColor.of(m.group()).toString());
			converted.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		return converted;
	}
}
