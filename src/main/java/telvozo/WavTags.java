package telvozo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The artist (IART) and title (INAM) of a WAV file's RIFF LIST/INFO chunk; the title is offered
 * as the album. Absent values are empty strings.
 */
public class WavTags
{
    private static final Logger logger = Logger.getLogger(WavTags.class.getName());

    private String artist = "";
    private String album = "";

    public WavTags(String filePath)
    {
        try (RandomAccessFile in = new RandomAccessFile(new File(filePath), "r"))
        {
            in.seek(12);
            while (in.getFilePointer() + 8 <= in.length())
            {
                String id = readId(in);
                long size = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
                long end = in.getFilePointer() + size + (size & 1);
                if ("LIST".equals(id) && size >= 4 && "INFO".equals(readId(in)))
                {
                    readInfo(in, in.getFilePointer() - 4 + size);
                }
                in.seek(end);
            }
        } catch (IOException e)
        {
            logger.log(Level.INFO, "no WAV tags in " + filePath, e);
        }
    }

    private void readInfo(RandomAccessFile in, long end) throws IOException
    {
        while (in.getFilePointer() + 8 <= end)
        {
            String id = readId(in);
            int size = Integer.reverseBytes(in.readInt());
            if (size < 0 || size > in.length() - in.getFilePointer())
            {
                throw new IOException("INFO sub-chunk " + id + " has invalid size " + size);
            }
            byte[] data = new byte[size];
            in.readFully(data);
            if ((size & 1) == 1)
            {
                in.skipBytes(1);
            }
            String value = new String(data, StandardCharsets.ISO_8859_1).replace("\0", "").trim();
            if ("IART".equals(id))
            {
                artist = value;
            } else if ("INAM".equals(id))
            {
                album = value;
            }
        }
    }

    private static String readId(RandomAccessFile in) throws IOException
    {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    public String getArtist()
    {
        return artist;
    }

    public String getAlbum()
    {
        return album;
    }
}
