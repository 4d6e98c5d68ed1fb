package com.solvato;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The ClassLoader class loads the obfuscated encrypted classes into memory.
 *
 */
public class ClassLoader extends java.lang.ClassLoader
{
	private static String packageRestriction = "";
	
	/**
	 * Constructor of the ClassLoader class.
	 * @param parent Ignored; the loader of this class is used as parent.
	 */
	public ClassLoader(java.lang.ClassLoader parent) { 
		// The parent argument is never used, so delegation always goes to the loader that loaded
		// this class.
		super(ClassLoader.class.getClassLoader());
	}

	/**
	 * Sets the package prefix of the classes that are decrypted by this loader.
	 * @param packageRes The package restriction.
	 */
	public static void setPackageRestriction(String packageRes)
	{
		// The prefix is static and shared by every instance. Until it is set, the empty prefix
		// matches every class name.
		packageRestriction = packageRes;
	}

	@Override
	protected Class findClass(String name) throws ClassNotFoundException 
    {    
        // A class already defined by this loader is returned as is, so it is never defined twice.
        Class clazz = findLoadedClass(name); // checks loaded list.
        if (clazz == null)
        {
        
	        try
	        {
	                // This tries the normal lookup first. A ClassFormatError is swallowed so that
	                // a resource holding encrypted bytes falls through to decryption.
	                clazz = super.findClass(name); 
	        }
	        catch (ClassFormatError cfe) {}
	 
	
	        // Only names under the package restriction are decrypted. Other names that are still
	        // not found come back as null rather than as an exception.
	        if (clazz == null && name.startsWith(packageRestriction))
	        {
	            byte[] classBytes = findClassBytes(name);
	            if (classBytes == null)
	                throw new ClassNotFoundException(name);
	                
	            clazz = defineClass(name, classBytes, 0, classBytes.length);
	        }
        }
        return clazz;
    }

    /*
     * Loads the encrypted byte code out of the resource file
     * using the selo class.
     */
    private byte[] findClassBytes(String name)
    {
        // This turns a binary name into a resource path, e.g. "a.b.C" becomes "a/b/C.class".
        name = name.replace('.', '/') + ".class";
        name = name.replace('\\', '/');
        InputStream cin = null;
        try 
        {
            try
            {
        	    // The resource is read through the loader of this class, not through this loader,
        	    // so the lookup does not recurse into loadClass.
        	    cin = this.getClass().getClassLoader().getResourceAsStream(name); 
            }
            catch (NullPointerException npe) {}
            // A missing resource gives null, and the callers turn that into
            // ClassNotFoundException.
            if (cin == null)
            	return null;
            
            // The buffer size comes from available(), and readFully then fills exactly that many
            // bytes.
            byte[] data = new byte[cin.available()];
            DataInputStream in = new DataInputStream(cin);
            in.readFully(data);
           
            in.close();

            byte[] decoded = null;
            try {

                    // The whole encrypted resource goes to the native decoder. If the native
                    // library is missing, null is returned and the class is reported as not found.
                    decoded = selo.dec(data);

            } catch (UnsatisfiedLinkError ule) {
                    System.out.println("selo not found!" + ule);
            }

            return decoded;
        }
        catch (FileNotFoundException fnf) {
                fnf.printStackTrace();
                return null;
        } catch (IOException ie) {
                ie.printStackTrace();
                return null;
        } finally 
        {
        	// This closes the stream again even though the wrapper above was closed on the success
        	// path. It covers the paths that throw before that point.
        	try {
				if (cin != null) cin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
    }

    // Classes inside the package restriction that cannot be loaded otherwise are decrypted and defined here.
	@Override
	public Class loadClass(String name) throws ClassNotFoundException {

		// Repeated requests for a class already defined here are answered from the loaded list.
		Class loadedClass = this.findLoadedClass(name);

		if(loadedClass == null) {
 
			try {
				loadedClass = this.getParent().loadClass(name);
				// A class whose defining loader is the parent is discarded. Only classes that the
				// parent got from further up the chain are kept as is.
				if(loadedClass.getClassLoader() == this.getParent()) {
					loadedClass = null;
				}
			}
			catch(ClassNotFoundException e) 
			{}
			catch(ClassFormatError e) {}
			catch(NullPointerException e) {}
			// The standard delegation runs next. A ClassFormatError from it is swallowed so that
			// decryption can still be tried.
			try 
		    {
		    	loadedClass = super.loadClass(name);
		    }   
		    catch (ClassFormatError cfe) {}
			if(loadedClass == null) 
			{

				// Decryption is only attempted inside the package restriction. Any other name is
				// retried through the standard delegation, which throws if it still fails.
				if (name.startsWith(packageRestriction))
    			{
	                byte[] classBytes = findClassBytes(name);
	                if (classBytes == null)
	                	throw new ClassNotFoundException(name);
	                
	                Class newClass = defineClass(name, classBytes, 0, classBytes.length);
	                // Linking happens here, before returning, for classes defined through this
	                // path.
	                resolveClass(newClass);
	                
	                return newClass;
    			} 
				else 
				{
					return super.loadClass(name);
				}
			}
		}
		return loadedClass;
	}
}
