package telvozo;

import java.awt.Color;

/**
 * Library look-ups for playlists and the outline colour of debug painting. This program keeps no
 * playlist library, so no full name resolves to a playlist.
 */
public class UpdateController
{
    private static final Color outlineColor = new Color(0xFF00FF);

    public static Playlist findPlaylist(String fullname)
    {
        return null;
    }

    public static Color getOutlineColor()
    {
        return outlineColor;
    }
}
