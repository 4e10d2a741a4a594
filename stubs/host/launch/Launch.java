// The host example's launcher, a stand-in of Fabric Loader's start: loads the game stand-ins and the mod through a class loader of their own.
package host.launch;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Launch {
	public static void main(String[] args) throws Exception { run(args); }

	/** Each run has a class loader of its own, so that no static state of the game or the mod outlives it. */
	public static void run(String... args) throws Exception {
		List<URL> urls = new ArrayList<>(); for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(Path.of(entry).toUri().toURL());
		ClassLoader loader = new URLClassLoader(urls.toArray(URL[]::new), Launch.class.getClassLoader()) {
			@Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.matches("(java|javax|jdk|sun|org\\.spongepowered|org\\.objectweb|com\\.google|host\\.launch)\\..*")) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name); if (loaded != null) return loaded;
					try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { if (in == null) throw new ClassNotFoundException(name); byte[] bytes = in.readAllBytes(); return defineClass(name, bytes, 0, bytes.length); } catch (java.io.IOException e) { throw new ClassNotFoundException(name, e); }
				}
			}
		};
		loader.loadClass("host.Host").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
