// Stand-in for UltimateClaims' Claim.
package com.songoda.ultimateclaims.claim;

public record Claim(String name) {
	public String getName() { return name; }
}
