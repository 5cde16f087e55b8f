package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

/**
 * Same plugin info as LinksInfo, for /slinfo.
 */
public class SLInfo extends LinksInfo {
	
	public SLInfo(Main plugin) {
		super(plugin);
	}
	
}
