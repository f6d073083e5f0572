// Stand-in for the Bukkit server, driven from a console.
package org.bukkit;

import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final List<Runnable> tasks = new ArrayList<>();
	long tick;

	public static Bukkit getServer() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getScheduler() { return server; }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties the listener to that plugin
	 * and unregisters it when the plugin is disabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void disablePlugin(JavaPlugin plugin) { if (plugin.enabled) { plugin.enabled = false; plugin.onDisable(); } }

	/**
	 * Returns nothing here, where Bukkit returns a task id, and time passes only when the console
	 * sends tick.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = tick + delay;
		tasks.add(() -> { if (tick >= first && (tick - first) % period == 0) task.run(); });
	}

	void enable(String name, JavaPlugin plugin) {
		plugins.put(plugin.name = name, plugin);
		plugin.enabled = true;
		plugin.onEnable();
		if (!plugin.enabled) System.out.println(name + " disabled");
	}

	void call(Object event) throws Exception {
		for (Listener l : listeners)
			for (java.lang.reflect.Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		var claims = new com.songoda.ultimateclaims.UltimateClaims();
		server.enable("UltimateClaims", claims);
		if (!List.of(args).contains("nodynmap")) server.enable("dynmap", new org.dynmap.DynmapAPI());
		Map<String, String> yml = new org.yaml.snakeyaml.Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		server.enable(yml.get("name"), (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance());
		var in = new Scanner(System.in);
		for (String[] a; in.hasNextLine() && !(a = in.nextLine().trim().split(" +"))[0].equals("stop"); ) {
			try {
				switch (a[0]) {
					case "claim" -> claims.getClaimManager().put(new Chunk(new World("world"), Integer.parseInt(a[1]), Integer.parseInt(a[2])), new com.songoda.ultimateclaims.claim.Claim(a[3]));
					case "unclaim" -> claims.getClaimManager().remove(new Chunk(new World("world"), Integer.parseInt(a[1]), Integer.parseInt(a[2])));
					case "move" -> server.call(new org.bukkit.event.player.PlayerMoveEvent(new org.bukkit.entity.Player(new Location(new World(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])))));
					case "tick" -> { for (int i = Integer.parseInt(a[1]); i > 0; i--, server.tick++) server.tasks.forEach(Runnable::run); }
				}
			} catch (Exception e) { System.out.println(e); }
		}
		server.plugins.values().forEach(server::disablePlugin);
	}
}
