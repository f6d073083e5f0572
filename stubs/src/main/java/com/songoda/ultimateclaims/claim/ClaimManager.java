// Stand-in for UltimateClaims' ClaimManager.
package com.songoda.ultimateclaims.claim;

import org.bukkit.Chunk;

public class ClaimManager extends java.util.HashMap<Chunk, Claim> {
	public boolean hasClaim(Chunk chunk) { return containsKey(chunk); }
	public Claim getClaim(Chunk chunk) { return get(chunk); }
}
