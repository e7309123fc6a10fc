package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.collections.g_2;
import app.collections.m_2;

import java.util.UUID;

/**
 * Two entries with the same imagePath stay unequal unless their ids also match.
 */
public final class ImgSelectorData {
    @NotNull
    private final String id;
    @NotNull
    private final String imagePath;

    public ImgSelectorData(@NotNull String id, @NotNull String imagePath) {
        m_2.f(id, "id");
        m_2.f(imagePath, "imagePath");
        this.id = id;
        this.imagePath = imagePath;
    }

    // Bit 0 of mask replaces the id with a random one.
    public ImgSelectorData(String id, String imagePath, int mask, g_2 marker) {
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : id, imagePath);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getImagePath() {
        return this.imagePath;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImgSelectorData)) {
            return false;
        }
        ImgSelectorData imgSelectorData = (ImgSelectorData) other;
        return m_2.b(this.id, imgSelectorData.id) && m_2.b(this.imagePath, imgSelectorData.imagePath);
    }

    @Override
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.imagePath.hashCode();
    }

    @NotNull
    public String toString() {
        return "PEImgSelectorData(id=" + this.id + ", imagePath=" + this.imagePath + ')';
    }
}
