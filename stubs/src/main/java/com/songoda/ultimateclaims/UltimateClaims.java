// Stand-in for the UltimateClaims plugin.
package com.songoda.ultimateclaims;

import com.songoda.ultimateclaims.claim.ClaimManager;

public class UltimateClaims extends org.bukkit.plugin.java.JavaPlugin {
	final ClaimManager claimManager = new ClaimManager();
	public ClaimManager getClaimManager() { return claimManager; }
}
