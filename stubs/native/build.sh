#!/usr/bin/env bash
# Builds the stand-in libproject (project.c) for this machine into <project>/target/native/libproject.so.
# Usage: stubs/native/build.sh [project dir, default: two levels up from this script]
set -eu
here=$(cd "$(dirname "$0")" && pwd)
root=${1:-$(cd "$here/../.." && pwd)}
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$root/target/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$root/target/native/libproject.so" "$here/project.c"
echo "$root/target/native/libproject.so"
