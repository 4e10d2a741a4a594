// The host example's Mixin service, a stand-in of Fabric Loader's: reads classes from the class path and keeps Mixin's global properties.
package host.launch;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

@SuppressWarnings("unchecked")
public class MixinService extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	static IMixinTransformerFactory factory; static final Map<IPropertyKey, Object> properties = new HashMap<>();
	record Key(String name) implements IPropertyKey {}

	@Override public String getName() { return "Host"; }
	@Override public boolean isValid() { return true; }
	/**
	 * Null here, where Fabric Loader's Mixin service returns itself; the transformer provider and
	 * class tracker below are null likewise.
	 */
	@Override public IClassProvider getClassProvider() { return null; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return MixinService.class.getClassLoader().getResourceAsStream(name); }
	@Override public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory f) factory = f; super.offer(internal); }
	@Override public void wire(Phase phase, IConsumer<Phase> gotoPhase) { super.wire(phase, gotoPhase); gotoPhase.accept(Phase.DEFAULT); }
	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	@Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }
	/**
	 * runTransformers is ignored, so the node is always read from the untransformed bytes on the
	 * class path.
	 */
	@Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { if (in == null) throw new ClassNotFoundException(name); ClassNode node = new ClassNode(); new ClassReader(in).accept(node, readerFlags); return node; }
	}
	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	@Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	@Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	@Override public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(properties.getOrDefault(key, defaultValue)); }
}
