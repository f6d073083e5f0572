// Stand-in for the dynmap plugin and its marker API.
package org.dynmap;

import java.util.*;
import org.dynmap.markers.MarkerSet;

public class DynmapAPI extends org.bukkit.plugin.java.JavaPlugin {
	public DynmapAPI getMarkerAPI() { return this; }
	public Set<Object> getMarkerIcons() { return Set.of(); }
	public MarkerSet createMarkerSet(String id, String label, Set<Object> icons, boolean persistent) { return new MarkerSet(id, label); }
}
