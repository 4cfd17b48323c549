// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager{
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	// The plugin.yml of the plug-in being made, read by JavaPlugin's fields.
	public Map<String, Object> loading;
	private final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin getPlugin(String name){ return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

	public void callEvent(Event event){
		for(EventPriority priority : EventPriority.values()){
			for(Listener listener : new ArrayList<Listener>(listeners)){
				// Only public methods are scanned, while Bukkit also registers non-public
				// handlers.
				for(Method method : listener.getClass().getMethods()){
					EventHandler handler = method.getAnnotation(EventHandler.class);
					boolean skip = handler != null && handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable)event).isCancelled();
					if(handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event) && !skip){
						try{
							method.invoke(listener, event);
						}catch(ReflectiveOperationException e){
							// Bukkit logs a failing handler and goes on, but here the event stops.
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
	}

	public void loadPlugins() throws Exception{
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for(URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))){
			try(InputStream in = url.openStream()){
				found.add(new Yaml().load(in));
			}
			found.get(found.size()-1).put("url", url);
		}
		for(int round=0;round<found.size();round++){
			for(Map<String, Object> description : found){
				// Only depend is honoured, and a plug-in whose depends never load is skipped
				// without a message.
				if(!plugins.containsKey(description.get("name")) && plugins.keySet().containsAll((List<?>)description.getOrDefault("depend", new ArrayList<Object>()))){
					loading = description;
					JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
					plugins.put(plugin.getName(), plugin);
					plugin.onEnable();
				}
			}
		}
	}

	public void disablePlugins(){
		List<JavaPlugin> enabled = new ArrayList<JavaPlugin>(plugins.values());
		Collections.reverse(enabled);
		for(JavaPlugin plugin : enabled){
			plugin.onDisable();
		}
		plugins.clear();
		listeners.clear();
	}
}
