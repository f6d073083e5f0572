// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public record Player(org.bukkit.Location location) {
	public org.bukkit.Location getLocation() { return location; }
}
