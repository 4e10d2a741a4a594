// The host example's launcher, a stand-in of Fabric Loader's start: loads the game stand-ins and the mod through a class loader of their own, where Mixin applies the configs that fabric.mod.json names.
package host.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launch {
	static IMixinTransformer mixins;
	public static void main(String[] args) throws Exception { run(args); }

	/** Each run has a class loader of its own, so that no static state of the game or the mod outlives it. */
	public static void run(String... args) throws Exception {
		synchronized (Launch.class) { if (mixins == null) {
			MixinBootstrap.init();
			for (JsonElement config : JsonParser.parseReader(new InputStreamReader(Launch.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			mixins = MixinService.factory.createTransformer();
		} }
		List<URL> urls = new ArrayList<>(); for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(Path.of(entry).toUri().toURL());
		ClassLoader loader = new URLClassLoader(urls.toArray(URL[]::new), Launch.class.getClassLoader()) {
			@Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.matches("(java|javax|jdk|sun|org\\.spongepowered|org\\.objectweb|com\\.google|host\\.launch)\\..*")) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name); if (loaded != null) return loaded;
					try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { if (in == null) throw new ClassNotFoundException(name); byte[] bytes = mixins.transformClassBytes(name, name, in.readAllBytes()); return defineClass(name, bytes, 0, bytes.length); } catch (java.io.IOException e) { throw new ClassNotFoundException(name, e); }
				}
			}
		};
		loader.loadClass("host.Host").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
