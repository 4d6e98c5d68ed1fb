/*
 * Holds one table row's artist text and selected flag, along with the TableDemo that created it.
 */
package telvozo;

class ArtistRow {
    public String artist;
    public boolean selected;
    final TableDemo owner;

    ArtistRow(TableDemo tableDemo, String artist) {
        owner = tableDemo;
        selected = false;
        this.artist = artist;
    }
}
