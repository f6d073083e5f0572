// Stand-in for dynmap's MarkerSet: it prints what the map shows.
package org.dynmap.markers;

public class MarkerSet extends java.util.HashMap<String, AreaMarker> {
	final String id;
	public MarkerSet(String id, String label) { this.id = id; System.out.println("marker set " + id + " \"" + label + "\" made"); }
	public void deleteMarkerSet() { System.out.println("marker set " + id + " deleted"); }
	public AreaMarker findAreaMarker(String id) { return get(id); }
	public AreaMarker createAreaMarker(String id, String label, boolean markup, String world, double[] x, double[] z, boolean persistent) {
		System.out.printf("area %s \"%s\" in %s x %.0f to %.0f z %.0f to %.0f%n", id, label, world, x[0], x[1], z[0], z[1]);
		// dynmap returns null for an id already in use, and this replaces the existing marker.
		put(id, new AreaMarker(id, label));
		return get(id);
	}
}
