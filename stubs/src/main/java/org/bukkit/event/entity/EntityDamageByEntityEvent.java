// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntityDamageByEntityEvent extends Event implements Cancellable{
	private final Entity damager, entity;
	private boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity){ this.damager = damager; this.entity = entity; }

	public Entity getDamager(){ return damager; }
	public Entity getEntity(){ return entity; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
