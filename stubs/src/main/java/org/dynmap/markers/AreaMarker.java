// Stand-in for dynmap's AreaMarker.
package org.dynmap.markers;

public class AreaMarker {
	final String id;
	String label;
	AreaMarker(String id, String label) { this.id = id; this.label = label; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	/**
	 * Only prints, and no style is stored.
	 */
	public void setFillStyle(double opacity, int colour) { System.out.printf("area %s fill %s #%06x%n", id, opacity, colour); }
	public void setLineStyle(int weight, double opacity, int colour) { System.out.printf("area %s line %d %s #%06x%n", id, weight, opacity, colour); }
}
