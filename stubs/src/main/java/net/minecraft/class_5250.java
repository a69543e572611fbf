// Stand-in for Minecraft's MutableText; translatable keys resolve through every assets/*/lang/en_us.json (Language's part).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_5250 implements class_2561 {
	private static Map<String, String> language;
	/** The literal text, or the translation key when args is not null. */
	public final String key;
	public final Object[] args;

	class_5250(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			ClassLoader loader = ClassLoader.getSystemClassLoader();
			for (URL mod : list(loader, "fabric.mod.json")) {
				for (URL lang : list(loader, "assets/" + json(mod).get("id").getAsString() + "/lang/en_us.json")) {
					json(lang).entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		}
		return language;
	}

	private static List<URL> list(ClassLoader loader, String name) {
		try {
			return Collections.list(loader.getResources(name));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject json(URL url) {
		try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
			return new JsonParser().parse(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getString() {
		// String.format accepts any Java specifier and throws on a bad one, while the game's
		// translatable text handles only %s forms and shows the unformatted translation on error.
		return args == null ? key : String.format(language().getOrDefault(key, key), args);
	}
}
