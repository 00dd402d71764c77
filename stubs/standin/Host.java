// Stand-in for Forge's mod loader and its Mixin service.
package standin;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.net.URL;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.stream.Stream;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Host extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    public static final List<String> MIXIN_CONFIGS = new ArrayList<>();
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IConsumer<Phase> phaseConsumer;
    private static boolean booted;

    record Key(String name) implements IPropertyKey { }

    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        ClassLoader loader = Host.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.sorted().toList();
        }
        // Any file ending in .mixins.json is taken, unlike Forge, which loads only the configs a
        // mod declares.
        for (Path file : files) if (file.toString().endsWith(".mixins.json")) MIXIN_CONFIGS.add(root.relativize(file).toString());
        MixinBootstrap.init();
        MIXIN_CONFIGS.forEach(Mixins::addConfiguration);
        // Always the client side, whatever the run.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        phaseConsumer.accept(Phase.DEFAULT);
        IMixinTransformer transformer = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name.startsWith("org/objectweb/") || name.startsWith("org/spongepowered/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });

        // Read from the class files: a mixin class must never be loaded.
        for (Path file : files) {
            if (!file.toString().endsWith(".class")) continue;
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            String name = node.name.replace('/', '.');
            if (node.visibleAnnotations != null) for (AnnotationNode a : node.visibleAnnotations) {
                int at = a.values == null ? -1 : a.values.indexOf("value");
                Object value = at < 0 ? null : a.values.get(at + 1);
                if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                    MODS.put((String) value, Class.forName(name, true, loader).getConstructor().newInstance());
                } else if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")
                        && (value == null || ((List<?>) value).stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT")))) {
                    Class<?> subscriber = Class.forName(name, true, loader);
                    SUBSCRIBERS.add(subscriber);
                    MinecraftForge.EVENT_BUS.register(subscriber);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        boot();
        System.out.println("mods: " + MODS.keySet());
        ModLoadingContext.get().configs.forEach((file, spec) -> spec.values.forEach((path, value) -> System.out.println(file + ": " + path + " = " + value.get())));
        System.out.println("mixin configs: " + MIXIN_CONFIGS);
        System.out.println("subscribers: " + SUBSCRIBERS);
    }

    public void wire(Phase phase, IConsumer<Phase> consumer) { super.wire(phase, consumer); phaseConsumer = consumer; }
    public String getName() { return "Host"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
    public URL[] getClassPath() { return null; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getClass().getClassLoader()); }
    public Class<?> findAgentClass(String name, boolean init) { return null; }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue)); }
}
