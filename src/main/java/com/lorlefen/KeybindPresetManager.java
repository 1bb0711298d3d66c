/*
 * Writes every client key mapping to a JSON preset file and applies such a file back onto the
 * mappings. Saving builds a sorted map from mapping name to its save string and stores it under
 * "keybindings" with a version and a comment. The JSON goes to a temporary file that is then moved
 * over the target. Loading matches file entries to the current mappings by name, parses each value
 * into a key and an optional modifier, and then saves the options. autoLoadOrCreate chooses
 * between loading and saving depending on whether the file exists, and all three share
 * getPresetPath.
 */
package com.lorlefen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.logging.LogUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.neoforged.neoforge.client.settings.KeyModifier;

import org.slf4j.Logger;

/** 键位保存 / 加载工具。 */
public final class KeybindPresetManager {

    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String FILE_NAME = "lorlefen_keybinds.json";
    private static final int FORMAT_VERSION = 1;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private KeybindPresetManager() {}

    public static Path getPresetPath() {
        // 统一指向 .minecraft 根目录；若当前启动目录位于 .minecraft/versions/*，则自动提升到根目录
        Path gameDir = Minecraft.getInstance().gameDirectory.toPath().toAbsolutePath().normalize();
        Path parent = gameDir.getParent();
        // If the game directory sits directly inside a folder named "versions" (in any letter
        // case), the file goes two levels up. For example, /games/.minecraft/versions/pack
        // resolves to /games/.minecraft/lorlefen_keybinds.json. Otherwise the file goes in the
        // game directory itself.
        if (parent != null && parent.getFileName() != null && "versions".equalsIgnoreCase(parent.getFileName().toString())) {
            Path minecraftRoot = parent.getParent();
            if (minecraftRoot != null) {
                return minecraftRoot.resolve(FILE_NAME);
            }
        }
        return gameDir.resolve(FILE_NAME);
    }

    /** 保存当前键位。成功返回条目数，失败返回 -1。 */
    public static int saveCurrentKeybinds() {
        try {
            Minecraft mc = Minecraft.getInstance();
            Options options = mc.options;
            // TreeMap keeps the output sorted by mapping name. A repeated name keeps the last
            // mapping's string, so the returned count is the number of distinct names.
            Map<String, String> bindings = new TreeMap<>();
            for (KeyMapping key : options.keyMappings) {
                if (key == null) continue;
                bindings.put(key.getName(), key.saveString());
            }

            // 构造 JSON 对象（含注释与版本号）
            JsonObject root = new JsonObject();
            root.addProperty("version", FORMAT_VERSION);
            root.addProperty("_comment", "LorleFen 键位预设。可在游戏内 控制 -> 键位预设 中保存/加载，也可以直接用文本编辑器修改。");
            JsonObject keys = new JsonObject();
            bindings.forEach(keys::addProperty);
            root.add("keybindings", keys);

            Path path = getPresetPath();
            Path parent = path.getParent();
            if (parent != null) Files.createDirectories(parent);
            // The JSON is written to a ".tmp" sibling first, so a failed write leaves the previous
            // preset untouched. The move then replaces the target, atomically where the file
            // system supports it.
            Path tmp = path.resolveSibling(path.getFileName() + ".tmp");
            Files.writeString(tmp, GSON.toJson(root), StandardCharsets.UTF_8);
            try {
                Files.move(tmp, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException ignored) {
                Files.move(tmp, path, StandardCopyOption.REPLACE_EXISTING);
            }

            LOGGER.info("[LorleFen] 键位已保存到 {}（{} 个）", path, bindings.size());
            return bindings.size();
        } catch (Exception e) {
            LOGGER.error("[LorleFen] 保存键位失败", e);
            return -1;
        }
    }

    /** 从文件加载并应用。成功返回应用条目数，未找到文件返回 0，失败返回 -1。 */
    public static int loadFromFile() {
        Path path = getPresetPath();
        // A missing file counts as zero entries applied, not as a failure.
        if (!Files.exists(path)) return 0;

        try {
            String text = Files.readString(path, StandardCharsets.UTF_8);
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();

            JsonElement versionEl = root.get("version");
            // A different version only logs a warning. A non-numeric version makes getAsInt throw,
            // which leads to the -1 result.
            if (versionEl != null && versionEl.getAsInt() != FORMAT_VERSION) {
                LOGGER.warn("[LorleFen] 键位文件版本 {} 与当前支持版本 {} 不同，仍尝试读取",
                        versionEl.getAsInt(), FORMAT_VERSION);
            }

            JsonElement keysEl = root.get("keybindings");
            if (keysEl == null || !keysEl.isJsonObject()) {
                LOGGER.warn("[LorleFen] 键位文件缺少 keybindings 字段，已跳过");
                return 0;
            }

            Options options = Minecraft.getInstance().options;
            Map<String, KeyMapping> byName = new TreeMap<>();
            for (KeyMapping key : options.keyMappings) {
                if (key != null) byName.put(key.getName(), key);
            }

            int applied = 0;
            for (Map.Entry<String, JsonElement> entry : keysEl.getAsJsonObject().entrySet()) {
                KeyMapping target = byName.get(entry.getKey());
                // Entries naming no current mapping, or holding an object, an array or null, are
                // skipped and not counted.
                if (target == null || !entry.getValue().isJsonPrimitive()) continue;
                String raw = entry.getValue().getAsString();
                if (applyKeyString(target, raw)) applied++;
            }

            // Persists the options file so applied bindings survive a restart; this runs even when
            // nothing was applied.
            options.save();
            LOGGER.info("[LorleFen] 已从 {} 应用 {} 个键位", path, applied);
            return applied;
        } catch (Exception e) {
            LOGGER.error("[LorleFen] 读取/应用键位失败", e);
            return -1;
        }
    }

    public static void autoLoadOrCreate() {
        // 自动读取共享预设；不存在时自动创建
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.gameDirectory == null) {
            LOGGER.warn("[LorleFen] 客户端尚未就绪，跳过自动加载键位预设");
            return;
        }

        Path path = getPresetPath();
        if (Files.exists(path)) {
            int n = loadFromFile();
            // A result of 0 or -1 adds no log line here, because loadFromFile logs its own
            // outcome.
            if (n > 0) {
                LOGGER.info("[LorleFen] 已自动加载共享键位预设（{} 个）", n);
            }
        } else {
            int n = saveCurrentKeybinds();
            // Math.max turns the -1 failure code into 0 for this message.
            LOGGER.info("[LorleFen] 未找到共享键位预设，已自动创建 {}（{} 个默认键位）", path, Math.max(n, 0));
        }
    }

    /* ---------- 内部工具 ---------- */

    private static boolean applyKeyString(KeyMapping mapping, String raw) {
        try {
            // 兼容 "key.keyboard.w" 这类纯键，也兼容 "key.keyboard.left.control:CONTROL" 这类组合键
            String keyPart = raw;
            KeyModifier modifier = KeyModifier.NONE;
            // The string is split at its last colon. "key.keyboard.left.control:CONTROL" gives
            // modifier CONTROL and key "key.keyboard.left.control". Any other suffix, or no colon
            // at all, keeps the whole string as the key name with no modifier.
            int colon = raw.lastIndexOf(':');
            if (colon >= 0) {
                String suffix = raw.substring(colon + 1);
                if ("CONTROL".equals(suffix) || "SHIFT".equals(suffix) || "ALT".equals(suffix)) {
                    modifier = KeyModifier.valueOf(suffix);
                    keyPart = raw.substring(0, colon);
                }
            }
            InputConstants.Key key = InputConstants.getKey(keyPart);
            mapping.setKeyModifierAndCode(modifier, key);
            return true;
        } catch (Exception e) {
            LOGGER.warn("[LorleFen] 无法应用键位 {} = {}", mapping.getName(), raw, e);
            return false;
        }
    }
}
