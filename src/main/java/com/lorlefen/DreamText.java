/*
 * Builds text components in which each character carries its own colour, blended linearly from
 * FROM to TO across the string, and keeps several prebuilt ones as constants.
 */
package com.lorlefen;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public class DreamText
{
    // 渐变起止颜色（RGB）
    private static final int[] FROM = {0xFF, 0x7A, 0xC0};
    private static final int[] TO   = {0xFF, 0xC8, 0xE4};

    /** 把字符串切成每个字独立 Component，end-to-end 粉色渐变。 */
    public static Component gradient(String text)
    {
        MutableComponent root = Component.literal("");
        // n is the last index, floored at 1 to avoid dividing by zero. A one-character string gets
        // the FROM colour, and the last character of a longer one gets exactly TO. In a
        // 5-character string the middle character has t = 0.5, so green is 122 + 78 * 0.5 = 161.
        int n = Math.max(text.length() - 1, 1);
        for (int i = 0; i < text.length(); i++)
        {
            float t = i / (float) n;
            int r = (int) (FROM[0] + (TO[0] - FROM[0]) * t);
            int g = (int) (FROM[1] + (TO[1] - FROM[1]) * t);
            int b = (int) (FROM[2] + (TO[2] - FROM[2]) * t);
            root.append(Component.literal(String.valueOf(text.charAt(i)))
                    .withStyle(Style.EMPTY.withColor(0xFF000000 | (r << 16) | (g << 8) | b)));
        }
        return root;
    }

    // ── 预设的渐变文本 ──

    public static final Component LIMIT =
            gradient("我想你应该已经清醒了");

    public static final Component GOOD_NIGHT =
            gradient("晚安，矿工");

    public static final Component DRAGON_DREAM =
            gradient("我梦见了那条巨龙--");

    /** 原始梦结的描述文本 */
    public static final Component RAW_NODULE_DESC =
            gradient("或许是梦想被末影人搬走了");
}
