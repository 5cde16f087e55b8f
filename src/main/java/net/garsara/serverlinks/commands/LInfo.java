package net.garsara.serverlinks.commands;

import net.garsara.serverlinks.Main;

/**
 * Same plugin info as LinksInfo, for /linfo.
 */
public class LInfo extends LinksInfo {
	
	public LInfo(Main plugin) {
		super(plugin);
	}
	
}
