/*
 * Wraps another MediaFile so that most text getters return "" instead of null. Text getters pass
 * the wrapped result through empty; numeric, meter, dance style and file getters, and every
 * setter, forward to the wrapped object unchanged. The wrapped object is not checked for null, so
 * a null one fails on the first call.
 */
package telvozo;

import java.io.File;

/**
 * Wraps null slots of AudioTags  with empty() function in MediaFile methods. Makes MediaFile null-safe.
 *
 */
public class NullSafeMediaFile implements MediaFile{

	private MediaFile wrapped;

	public NullSafeMediaFile(MediaFile wrapped) {
		this.wrapped=wrapped;
	}

	@Override
	public boolean isReadOnly() {
		// Always false, whatever the wrapped file reports.
		return false;
	}

	@Override
	public File getFile() {
		return wrapped.getFile();
	}

	@Override
	public String getComposer() {
		return empty(wrapped.getComposer());
	}

	/**
	 * Returns the argument, or "" when it is null; public and static so other code can apply the
	 * same conversion.
	 */
	public static String empty(String somestring) {
		if (somestring==null) {
			somestring="";
		}
		return somestring;
	}

	@Override
	public String getArtist() {
		return empty(wrapped.getArtist());
	}

	@Override
	public double getBpm() {
		return wrapped.getBpm();
	}

	@Override
	public String getBpmText() {
		return empty(wrapped.getBpmText());
	}

	@Override
	public String getPublisher() {
		return empty(wrapped.getPublisher());
	}

	@Override
	public String getKey() {
		return empty(wrapped.getKey());
	}

	@Override
	public String getLabel() {
		return empty(wrapped.getLabel());
	}

	@Override
	public String getProducer() {
		return empty(wrapped.getProducer());
	}

	@Override
	public long getDuration() {
		return wrapped.getDuration();
	}

	@Override
	public String getAlbum() {
		return empty(wrapped.getAlbum());
	}

	@Override
	public String getGenre() {
		return empty(wrapped.getGenre());
	}

	@Override
	public void setComposer(String composer) {
		// Setters forward null as given; only getters replace it.
		wrapped.setComposer(composer);
	}

	@Override
	public void setArtist(String artist) {
		wrapped.setArtist(artist);
	}

	@Override
	public void setBpm(double bpm) {
		wrapped.setBpm(bpm);
	}

	@Override
	public void setKey(String key) {
		wrapped.setKey(key);
	}

	@Override
	public void setLabel(String label) {
		wrapped.setLabel(label);
	}

	@Override
	public void setDuration(long duration) {
		wrapped.setDuration(duration);
	}

	@Override
	public void setAlbum(String album) {
		wrapped.setAlbum(album);
	}

	@Override
	public void setPublisher(String publisher) {
		wrapped.setPublisher(publisher);
	}

	@Override
	public void setProducer(String producer) {
		wrapped.setProducer(producer);
	}

	@Override
	public double getVolume() {
		return wrapped.getVolume();
	}

	@Override
	public void setVolume(double replaygainAdjust) {
		wrapped.setVolume(replaygainAdjust);
	}

	@Override
	public void setRating(int rating) {
		wrapped.setRating(rating);
	}

	@Override
	public int getRating() {
		return wrapped.getRating();
	}

	@Override
	public void parseTrackText(String txt) {
		wrapped.parseTrackText(txt);
	}

	@Override
	public String getTrackText() {
		// Not passed through empty, so a null from the wrapped file reaches the caller.
		return wrapped.getTrackText();
	}

	@Override
	public int getBeatStart() {
		return wrapped.getBeatStart();
	}

	@Override
	public int getBeatEnd() {
		return wrapped.getBeatEnd();
	}

	@Override
	public void setDanceStyle(int danceStyle) {
		wrapped.setDanceStyle(danceStyle);
	}

	@Override
	public Integer getDanceStyle() {
		// Returns the boxed value unchanged, with no default applied.
		return wrapped.getDanceStyle();
	}

	@Override
	public void setMeter(MeterType meter) {
		wrapped.setMeter(meter);
	}

	@Override
	public MeterType getMeter() {
		return wrapped.getMeter();
	}

	@Override
	public void setBeatStart(int beat) {
		wrapped.setBeatStart(beat);
	}

	@Override
	public void setBeatEnd(int beat) {
		wrapped.setBeatEnd(beat);
	}

	@Override
	public void setMood(String moods) {
		wrapped.setMood(moods);
	}

	@Override
	public String getMood() {
		// Like getTrackText, returned without the empty-string conversion.
		return wrapped.getMood();
	}

	@Override
	public void setStartOffset(long startOffset) {
		wrapped.setStartOffset(startOffset);
	}

	@Override
	public long getStartOffset() {
		return wrapped.getStartOffset();
	}

	@Override
	public void setGenre(String genre) {
		wrapped.setGenre(genre);
	}

	@Override
	public String getSourceTag() {
		return empty(wrapped.getSourceTag());
	}


	@Override
	public void setSourceTag(String sourceTag) {
		wrapped.setSourceTag(sourceTag);
	}

}
