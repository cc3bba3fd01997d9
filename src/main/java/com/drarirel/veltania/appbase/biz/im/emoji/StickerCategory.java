package com.drarirel.veltania.appbase.biz.im.emoji;

import java.util.ArrayList;
import java.util.List;

import app.chat.emoji.StickerItem;

/** One sticker pack: its name and its stickers in order. */
public class StickerCategory {
    private final String name;
    private final List<StickerItem> stickers = new ArrayList<>();

    public StickerCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }
}
