/*
 * Plugin entry point. On enable it registers the join listener, prints a banner to the console,
 * copies the bundled config.yml if the data folder has none, and binds each of 28 command names to
 * a new executor. Each executor and the listener receive this instance and read the shared config
 * through it whenever they run. It then starts an update check. The static getPlugin returns the
 * loaded instance to code that holds no reference.
 */
package net.garsara.serverlinks;

import java.io.File;

import net.gravitydevelopment.updater.Updater;
import net.garsara.serverlinks.commands.Chat;
import net.garsara.serverlinks.commands.Communication;
import net.garsara.serverlinks.commands.Discord;
import net.garsara.serverlinks.commands.Ds;
import net.garsara.serverlinks.commands.Forum;
import net.garsara.serverlinks.commands.Forums;
import net.garsara.serverlinks.commands.LInfo;
import net.garsara.serverlinks.commands.Links;
import net.garsara.serverlinks.commands.LinksInfo;
import net.garsara.serverlinks.commands.SLInfo;
import net.garsara.serverlinks.commands.ServerLinks;
import net.garsara.serverlinks.commands.ServerLinksInfo;
import net.garsara.serverlinks.commands.Site;
import net.garsara.serverlinks.commands.Store;
import net.garsara.serverlinks.commands.Teamspeak;
import net.garsara.serverlinks.commands.Ts;
import net.garsara.serverlinks.commands.Web;
import net.garsara.serverlinks.commands.Website;
import net.garsara.serverlinks.commands.YT;
import net.garsara.serverlinks.commands.YTER;
import net.garsara.serverlinks.commands.YTERS;
import net.garsara.serverlinks.commands.Youtube;
import net.garsara.serverlinks.commands.Youtuber;
import net.garsara.serverlinks.commands.Youtubers;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
  public void onEnable()
  {	
	
    // The join listener is registered first, before the config-file check and the command
    // bindings.
    registerEvents();
    
    Bukkit.getConsoleSender().sendMessage("§a§m-----------------[§r §aServerLinks §a§m]-----------------");
    Bukkit.getConsoleSender().sendMessage("§a» ServerLinks has been ENABLED!");
    Bukkit.getConsoleSender().sendMessage("§a» Author: SampleDev");
    Bukkit.getConsoleSender().sendMessage("§a» Current: V1.0.3");
    Bukkit.getConsoleSender().sendMessage("§a§m-------------------------------------------------");   
        
    // On first run, or after the file was deleted, the bundled config.yml is written into the
    // plugin's data folder so server admins have a file to edit.
    File config = new File(this.getDataFolder(), "config.yml");
        
    if (!config.exists()) {
      this.saveDefaultConfig();
    }
    
    // getCommand returns null for any name not declared in plugin.yml, so every name bound here
    // must be declared there or enabling stops with a NullPointerException. Several names act as
    // aliases backed by separate classes, for example four reload commands, each executor checking
    // its own permission node.
    this.getCommand("serverlinks").setExecutor(new ServerLinks(this));
    this.getCommand("links").setExecutor(new Links(this));
    this.getCommand("forum").setExecutor(new Forum(this));
    this.getCommand("forums").setExecutor(new Forums(this));
    this.getCommand("chat").setExecutor(new Chat(this));
    this.getCommand("communication").setExecutor(new Communication(this));
    this.getCommand("web").setExecutor(new Web(this));
    this.getCommand("site").setExecutor(new Site(this));
    this.getCommand("website").setExecutor(new Website(this));
    this.getCommand("store").setExecutor(new Store(this));
    this.getCommand("serverlinksreload").setExecutor(new ServerLinksReload(this));
    this.getCommand("linksreload").setExecutor(new LinksReload(this));
    this.getCommand("lreload").setExecutor(new LReload(this));
    this.getCommand("slreload").setExecutor(new SLReload(this));
    this.getCommand("youtube").setExecutor(new Youtube(this));
    this.getCommand("yt").setExecutor(new YT(this));
    this.getCommand("youtuber").setExecutor(new Youtuber(this));
    this.getCommand("yter").setExecutor(new YTER(this));
    this.getCommand("youtubers").setExecutor(new Youtubers(this));
    this.getCommand("yters").setExecutor(new YTERS(this));
    this.getCommand("linksinfo").setExecutor(new LinksInfo(this));
    this.getCommand("linfo").setExecutor(new LInfo(this));
    this.getCommand("serverlinksinfo").setExecutor(new ServerLinksInfo(this));
    this.getCommand("slinfo").setExecutor(new SLInfo(this));
    this.getCommand("discord").setExecutor(new Discord(this));
    this.getCommand("ds").setExecutor(new Ds(this));
    this.getCommand("teamspeak").setExecutor(new Teamspeak(this));
    this.getCommand("ts").setExecutor(new Ts(this));
    
    // Starts an update check against this plugin's own jar file, obtained through getFile, using
    // the DEFAULT update type.
    Updater updater = new Updater(this, 276875, this.getFile(), Updater.UpdateType.DEFAULT, false);
    updater.getResult();  	
    
  }	
	
  /**
   * Registers a single OnJoin listener, giving it this plugin so it reads the current config on
   * every join.
   */
  private void registerEvents()
  {
		
    PluginManager pm = this.getServer().getPluginManager();
    pm.registerEvents(new OnJoin(this), this);
  
  }
  
  /**
   * Delegates to JavaPlugin.getPlugin, which returns the instance Bukkit created for Main; it only
   * works once Bukkit has loaded the plugin.
   */
  public static Main getPlugin() 
  {
	    return getPlugin(Main.class);
  }  
  
}
