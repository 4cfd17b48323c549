// Bukkit API stand-in: loads and enables the plug-ins and hands events to their handlers.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager{
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	/** The plugin.yml of the plug-in being made, read by its constructor. */
	public Map<String, Object> loading;
	private final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin getPlugin(String name){ return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

	public void callEvent(Event event){
		for(EventPriority priority : EventPriority.values()){
			for(Listener listener : new ArrayList<Listener>(listeners)){
				for(Method method : listener.getClass().getMethods()){
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if(handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)){
						continue;
					}
					if(handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable)event).isCancelled()){
						continue;
					}
					try{
						method.setAccessible(true);
						method.invoke(listener, event);
					}catch(ReflectiveOperationException e){
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	/** Every plugin.yml on the class path, each plug-in once all that it depends on is enabled. */
	public void loadPlugins() throws Exception{
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for(URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))){
			try(InputStream in = url.openStream()){
				Map<String, Object> description = new Yaml().load(in);
				description.put("url", url);
				found.add(description);
			}
		}
		for(boolean more = true; more;){
			more = false;
			for(Iterator<Map<String, Object>> it = found.iterator(); it.hasNext();){
				loading = it.next();
				if(plugins.keySet().containsAll((List<?>)loading.getOrDefault("depend", new ArrayList<Object>()))){
					it.remove();
					JavaPlugin plugin = (JavaPlugin)Class.forName((String)loading.get("main")).newInstance();
					plugins.put(plugin.getName(), plugin);
					plugin.onEnable();
					more = true;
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
