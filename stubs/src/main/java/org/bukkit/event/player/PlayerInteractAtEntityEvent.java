// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.*;

/**
 * Unlike Bukkit, this does not extend PlayerInteractEntityEvent, so handlers for that event miss
 * it.
 */
public class PlayerInteractAtEntityEvent extends Event implements Cancellable{
	private final Player player;
	private final Entity clicked;
	private boolean cancelled;

	public PlayerInteractAtEntityEvent(Player player, Entity clicked){ this.player = player; this.clicked = clicked; }

	public Player getPlayer(){ return player; }
	public Entity getRightClicked(){ return clicked; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
