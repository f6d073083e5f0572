// Stand-in for Bukkit's PlayerMoveEvent.
package org.bukkit.event.player;

public record PlayerMoveEvent(org.bukkit.entity.Player player) {
	public org.bukkit.entity.Player getPlayer() { return player; }
}
