package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

/**
 * Same plugin info as LinksInfo, for /serverlinksinfo.
 */
public class ServerLinksInfo extends LinksInfo {
	
	public ServerLinksInfo(Main plugin) {
		super(plugin);
	}
	
}
