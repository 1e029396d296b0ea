#!/bin/bash
# Unpacks the AARs Maven copied, makes R and the resource package with Debian's aapt,
# and builds the native library "word" with gcc. Argument: the JDK home (for jni.h).
set -e
shopt -s nullglob
t=target
for dir in aars test-aars; do
    for aar in $t/$dir/*.aar; do
        d=${aar%.aar}
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    done
done
res=(); packages=()
for d in $t/aars/*/; do
    if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p $t/generated-sources/r $t/classes $t/test-classes $t/native
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
for d in $t/aars/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x 'META-INF/*'; done
done
for d in $t/test-aars/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/test-classes -x 'META-INF/*'; done
done
gcc -shared -fPIC -O2 -Wall -I"$1/include" -I"$1/include/linux" -o $t/native/libword.so src/main/c/word.c
