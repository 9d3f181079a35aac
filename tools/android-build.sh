#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes onto the class paths, builds maths.db
# from src/main/sql/maths.sql, and links the resources with aapt2 into R.java and
# target/resources.apk (resources and assets for Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/unpacked $T/res-zips $T/generated-sources/r

unpack() { # aar, classes dir
    local name dir
    name=$(basename "$1" .aar); dir=$T/unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
    return 0
}

runtime=$(ls $T/aars/*.aar)
for aar in $runtime; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# Resources of every runtime AAR, then the app's own, last.
zips=(); packages=()
for aar in $runtime; do
    dir=$T/unpacked/$(basename "$aar" .aar)
    [ -d "$dir/res" ] || continue
    # core's res names android:lStar, which the framework-res here lacks: keep it as a local attr.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|; s|android:lStar|android_lStar|g' {} +
    zip=$T/res-zips/$(basename "$aar" .aar).zip
    [ -f "$zip" ] || aapt2 compile --dir "$dir/res" -o "$zip"
    zips+=(-R "$zip")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -f $T/res-zips/app.zip
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip

# Assets: the packaged files and the database built from its SQL text.
rm -rf $T/assets && mkdir -p $T/assets
cp -r src/main/assets/. $T/assets/
sqlite3 $T/assets/maths.db < src/main/sql/maths.sql

extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r/*
aapt2 link -o $T/resources.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
    --java $T/generated-sources/r --extra-packages "$extra" --auto-add-overlay -A $T/assets \
    "${zips[@]}" -R $T/res-zips/app.zip
# appcompat's string ids come from src/main/java/androidx/appcompat/R$string.java, which public.xml matches.
sed -i '/^  public static final class string {/,/^  }/d' $T/generated-sources/r/androidx/appcompat/R.java
# A type pinned at another type's id links silently with a corrupt table; dumping catches it.
aapt2 dump resources $T/resources.apk > /dev/null
