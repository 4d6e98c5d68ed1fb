/*
 * Computes lowercase hex digests of strings and files with one MessageDigest obtained at
 * construction for the "MD5" algorithm. hashFile wraps the opened file in a one-element Vector and
 * passes it to hashStreams, which reads every stream in order through a DigestInputStream. Each
 * hash method resets the shared digest before feeding it, so calls on one instance must not
 * overlap.
 */
package telvozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * MessageDigest facade suitable for Md5-Hashes
 */
public class Md5Hasher
{
    /**
     * Shared by every hash method and reset before each hash; stays null if initDigest could not
     * get an instance, and hashString or hashStreams then fail on reset.
     */
    private MessageDigest digest;
    /**
     * Chunk size for hashStreams; the chunk contents are thrown away, since only the digest update
     * matters.
     */
    private int bufferSize = 8192;
    private String algorithm = "MD5";
    /**
     * Null makes initDigest use the lookup without a named provider.
     */
    private String provider = null;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    public Md5Hasher()
    {
        initDigest();
    }

    /**
     * A failed lookup is logged (provider path) or printed (default path) and leaves digest null.
     */
    private void initDigest()
    {
        this.digest = null;
        if (this.provider != null)
        {
            try
            {
                this.digest = MessageDigest.getInstance(this.algorithm, this.provider);
            }
            catch (NoSuchAlgorithmException e)
            {
                logger.log(Level.WARNING, "", e);
            }
            catch (NoSuchProviderException e)
            {
                logger.log(Level.WARNING, "", e);
            }
        }
        else
        {
            try
            {
                this.digest = MessageDigest.getInstance(this.algorithm);
            }
            catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
            }
        }
        if (this.digest == null)
        {
        }
    }

    /**
     * getBytes uses the platform default charset, so the same non-ASCII text can hash differently
     * on systems with different default encodings.
     */
    public String hashString(String target)
    {
        this.digest.reset();
        this.digest.update(target.getBytes());

        byte[] digest = this.digest.digest();
        return toHex(digest);
    }

    /**
     * Returns the hex digest of the file's bytes, or an empty string if the file cannot be opened
     * or hashStreams hits an error.
     */
    public String hashFile(File target)
    {
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(target);
            Vector streams = new Vector();
            streams.add(fis);
            return hashStreams(streams);
        }
        catch (FileNotFoundException e)
        {
            this.logger.log(Level.WARNING, "", e);
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    this.logger.log(Level.WARNING, "", e);
                }
            }
        }
        return "";
    }

    /**
     * Hashing the Vector [a, b] gives the same result as hashing one stream holding a's bytes
     * followed by b's. Any exception is logged and the empty string is returned; closing the
     * SequenceInputStream also closes the streams it still holds.
     */
    public String hashStreams(Vector streams)
    {
        String hash = "";
        FileOutputStream output = null;
        DigestInputStream dis = null;
        byte[] chunk = null;
        SequenceInputStream sis = null;

        try
        {
            this.digest.reset();
            sis = new SequenceInputStream(streams.elements());
            dis = new DigestInputStream(sis, this.digest);
            chunk = new byte[bufferSize];
            // Reading to end of stream is the whole job: DigestInputStream passes every byte it
            // reads into this.digest.
            while (dis.read(chunk, 0, bufferSize) != -1)
            {
                ;
            }
            byte[] digest = this.digest.digest();
            hash = toHex(digest);
        }
        catch (Exception e)
        {
            this.logger.log(Level.WARNING, "", e);
        }
        finally
        {
            if (sis != null)
            {
                try
                {
                    sis.close();
                }
                catch (IOException e)
                {
                    this.logger.log(Level.WARNING, "", e);
                }
            }
            if (dis != null)
            {
                try
                {
                    dis.close();
                }
                catch (IOException e)
                {
                    this.logger.log(Level.WARNING, "", e);
                }
            }
            if (output != null)
            {
                try
                {
                    output.close();
                }
                catch (IOException e)
                {
                    this.logger.log(Level.WARNING, "", e);
                }
            }
        }
        return hash;
    }

    private String toHex(byte[] buffer)
    {
        StringBuffer sb = new StringBuffer();
        String s;
        for (int i = 0; i < buffer.length; i++)
        {
            // Masking turns a negative byte such as -1 into 255, giving "ff"; a one-digit result
            // such as "a" for 10 gets a leading zero, so each byte yields two characters and an
            // MD5 digest 32.
            s = Integer.toHexString(0xFF & buffer[i]);
            if (s.length() < 2)
            {
                sb.append("0");
            }
            sb.append(s);
        }
        return sb.toString();
    }

}
