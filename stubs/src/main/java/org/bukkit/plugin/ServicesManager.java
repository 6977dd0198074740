// Stand-in for Bukkit's ServicesManager: service providers by the class they serve.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {

	public Map<Class<?>, Object> providers = new HashMap<>();

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return providers.containsKey(service) ? new RegisteredServiceProvider<T>(service.cast(providers.get(service))) : null;
	}

}
