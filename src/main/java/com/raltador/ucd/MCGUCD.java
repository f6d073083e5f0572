/*
 * Shows UltimateClaims claims on a Dynmap map as square area markers, one per claimed chunk.
 * Player moves in the world named "world" fill a shared map from chunk keys to claim names. A
 * repeating sync task rebuilds the marker set from that map. The map is saved to the plugin config
 * on disable and reloaded on enable. Without the dynmap plugin, no event handler or timer is
 * registered.
 */
package com.raltador.ucd;

import com.songoda.ultimateclaims.UltimateClaims;
import com.songoda.ultimateclaims.claim.ClaimManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.dynmap.DynmapAPI;
import org.dynmap.markers.AreaMarker;
import org.dynmap.markers.MarkerSet;

public class MCGUCD extends JavaPlugin implements Listener {
    
	public static DynmapAPI dapi = null;
	
	public static MarkerSet markerset = null;
	
	public UltimateClaims ucpl;
    
    /**
     * Keys are chunk coordinates written as "x/z" and values are claim names; move events and the
     * sync timer both use it on the main thread.
     */
    private HashMap<String, String> idb;                  //<location,owner
    
    ClaimManager cm;
	
	/**
	 * Looks up dynmap by plugin name and disables the given plugin if it is absent; callers must
	 * then check dapi themselves, as onEnable does.
	 */
	public static void registerDynmap(JavaPlugin p){
    	
    	dapi = (DynmapAPI)Bukkit.getServer().getPluginManager().getPlugin("dynmap");
		
	    if(dapi == null){
    		Bukkit.getServer().getPluginManager().disablePlugin(p);
    	}

    }

    public void onEnable(){
    	
        ucpl = (UltimateClaims) Bukkit.getPluginManager().getPlugin("UltimateClaims");
        
        cm = ucpl.getClaimManager();
        
        idb = new HashMap<String, String>();
        
        registerDynmap(this);
        if (dapi == null) return;
        Bukkit.getPluginManager().registerEvents(this, this);

        // Keys and owners are stored as two lists in matching order, so index i of each rebuilds
        // one entry.
        if (this.getConfig().isSet("savedkeys")) {
            List<String> keylist = this.getConfig().getStringList("savedkeys");
            List<String> vallist = this.getConfig().getStringList("savedowners");
            for (int i = 0; i < keylist.size(); i++) {
                idb.put(keylist.get(i), vallist.get(i));
            }
            updatemarkerset();
		}
		
		dyntimer();
       System.out.println("MCGCDM startup complete");
    }
    
    public void dyntimer(){
        System.out.println("Dynmap Timer Started!");
		    // Runs at once, then every 600 ticks, which is 30 seconds at the normal 20 ticks per
		    // second; nothing is drawn until something is recorded.
		    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {
                if(idb.size()>0 || markerset != null){
                    updatemarkerset();
                }
            }
        }, 0L, 600L);
    }
    
    public void onDisable(){
    	if (dapi == null) return;
    	// Both lists are filled in the same pass over the map, so their positions stay paired for
    	// the reload in onEnable.
    	List<String> keylist = new ArrayList<String>();
        List<String> vallist = new ArrayList<String>();
        for (String key : idb.keySet()) {
            keylist.add(key);
            vallist.add(idb.get(key));
        }
        this.getConfig().set("savedkeys", keylist);
        this.getConfig().set("savedowners", vallist);
        this.saveConfig();
        
        // Removes the claim markers from the map while the plugin is off; a later update creates
        // the set again.
        if (markerset != null) {
            markerset.deleteMarkerSet();
        }
        
    }

    public void updatemarkerset() {
        // After first use the existing set is deleted and recreated, so each run redraws every
        // marker from the current map and dropped chunks disappear.
        if (markerset == null) {
            markerset = dapi.getMarkerAPI().createMarkerSet("MCGCM", "Claims", dapi.getMarkerAPI().getMarkerIcons(), false);
        } else {
            markerset.deleteMarkerSet();
            markerset = dapi.getMarkerAPI().createMarkerSet("MCGCM", "Claims", dapi.getMarkerAPI().getMarkerIcons(), false); 
        }

        for (String key : idb.keySet()) {

           String owner = idb.get(key);

           String[] coords = key.split("/");

           // Multiplying by 16 turns chunk coordinates into block coordinates; key "3/-2" gives x
           // from 48 to 64 and z from -32 to -16.
           double locx = Double.parseDouble(coords[0])*16;
           double locz = Double.parseDouble(coords[1])*16;
            
           double locz2 = locz + 16;
           double locx2 = locx + 16;

	       if(markerset.findAreaMarker(key)!=null){
	       	
	       	if(!markerset.findAreaMarker(key).getLabel().equalsIgnoreCase("Claim: "+owner)){
	       		markerset.findAreaMarker(key).setLabel("Claim: "+owner);
	       	}
	       	continue;
	       }

           // The key doubles as the marker id, and the world is fixed to "world" to match the only
           // world the move handler records.
           AreaMarker marker = markerset.createAreaMarker(key, "Claim: "+owner,false,"world",new double[]{locx,locx2},new double[]{locz,locz2},false);

           marker.setFillStyle(0.5, 0x76D7C4);
           marker.setLineStyle(1, 0.5, 0x0CF5B2);


        }
    }
    
    @EventHandler
    public void playermove(PlayerMoveEvent e){
        // Only the moving player's current chunk is checked, so entries change only where someone
        // walks and other chunks keep their last recorded state.
        if(e.getPlayer().getLocation().getWorld().getName().equalsIgnoreCase("world")){
            Chunk c = e.getPlayer().getLocation().getChunk();
            
            int x = c.getX();
            int z = c.getZ();
            
            String id = x+"/"+z;
            //check if id is claimed
            if(cm.hasClaim(c)){
                String owner = cm.getClaim(c).getName();
                //check if it is on the map         
                if(idb.containsKey(id)){
                    if(!(idb.get(id).equalsIgnoreCase(owner))){
                        idb.remove(id);
                        idb.put(id, owner);
                    }
                }
                else{
                    idb.put(id, owner);
                }
            }
            //not claimed
            else{
                // A chunk that is no longer claimed is dropped here and vanishes at the next timer
                // rebuild.
                if(idb.containsKey(id)){
                    idb.remove(id);
                }
            }
        }

    }

}
