// Stand-in for Bukkit's permission defaults.
package org.bukkit.permissions;

public enum PermissionDefault {
	TRUE, FALSE
}
