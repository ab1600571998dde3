#!/bin/bash
# Maven's generate-sources step (see pom.xml): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes; androidx.test's on the test class path),
# and runs Debian's aapt once over the app's resources and theirs, giving R.java for every package
# and the resource package that Robolectric reads (target/resources.ap_).
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=$1
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=()
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    unzip -q -o "$a" -d "$d"
    out=$T/classes
    case $n in monitor-*) out=$T/test-classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        # aapt v1 takes ids declared as <item type="id">, not as <id>
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
        res+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # androidx.cardview's R is committed source
        if [ "$pkg" != androidx.cardview ]; then pkgs+=("$pkg"); fi
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ ${extra:+--extra-packages "$extra"}
