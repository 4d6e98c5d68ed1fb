#!/bin/sh
# Builds each stand-in native library in stubs/native (NAME.c -> libNAME.so) into the folder $1,
# against the JNI headers of the JDK $2 (Maven's java.home). No source there is no error.
out="$1"; jdk="$2"
[ -d "$jdk/include" ] || jdk=$(dirname "$jdk")
mkdir -p "$out"
dir=$(dirname "$0")
for src in "$dir"/*.c; do
  [ -e "$src" ] || continue
  name=$(basename "$src" .c)
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$src" -lm || exit 1
done
