package com.esotericsoftware.wildcard;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Stand-in for the wildcard file matcher com.esotericsoftware.wildcard (not served by any
 * registry): glob(dir, patterns...) collects the files below dir whose relative path matches a
 * pattern ("**" spans folders); a pattern starting with "!" excludes the paths, or folders, it
 * matches.
 */
public class Paths
{
    private final List<File> files = new ArrayList<>();

    public Paths glob(String dir, String... patterns)
    {
        List<PathMatcher> includes = new ArrayList<>();
        List<PathMatcher> excludes = new ArrayList<>();
        for (String pattern : patterns)
        {
            boolean exclude = pattern.startsWith("!");
            String glob = exclude ? pattern.substring(1) : pattern;
            List<PathMatcher> target = exclude ? excludes : includes;
            target.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
            if (glob.startsWith("**/"))
                target.add(FileSystems.getDefault().getPathMatcher("glob:" + glob.substring(3)));
        }
        Path root = new File(dir).toPath();
        if (!Files.isDirectory(root))
            return this;
        try (Stream<Path> walk = Files.walk(root))
        {
            walk.filter(Files::isRegularFile).forEach(file -> {
                Path relative = root.relativize(file);
                if (matches(includes, relative) && !excluded(excludes, relative))
                    files.add(file.toFile());
            });
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
        return this;
    }

    private static boolean matches(List<PathMatcher> matchers, Path path)
    {
        for (PathMatcher matcher : matchers)
            if (matcher.matches(path))
                return true;
        return false;
    }

    private static boolean excluded(List<PathMatcher> excludes, Path relative)
    {
        for (Path p = relative; p != null; p = p.getParent())
            if (matches(excludes, p))
                return true;
        return false;
    }

    public File[] getFiles()
    {
        return files.toArray(new File[0]);
    }
}
