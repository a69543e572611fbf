// Stand-in for Fabric Loader's launcher: a Java agent that boots the real Mixin runtime and reads fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

public final class Agent {
	private static JsonObject mod;

	public static void premain(String args, Instrumentation instrumentation) {
		// The Mixin jar also lists LaunchWrapper's service, which would abort the JVM.
		System.setProperty("mixin.service", LoaderService.class.getName());
		MixinBootstrap.init();
		for (JsonElement config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		LoaderService.enterDefaultPhase();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				try {
					return LoaderService.transformer().transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable e) {
					// The JVM swallows a transformer's exception and loads the class unchanged.
					e.printStackTrace();
					return null;
				}
			}
		});
	}

	static synchronized JsonObject mod() {
		if (mod == null) {
			try (InputStreamReader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), "UTF-8")) {
				mod = new JsonParser().parse(reader).getAsJsonObject();
			} catch (Exception e) {
				throw new IllegalStateException("fabric.mod.json not found", e);
			}
		}
		return mod;
	}

	/** Creates every entrypoint of the given kind ("main" or "client") that fabric.mod.json names. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> entrypoints(String kind) {
		List<T> list = new ArrayList<>();
		for (JsonElement name : mod().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			try {
				list.add((T) Class.forName(name.getAsString()).getConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return list;
	}
}
