#!/bin/sh
# aapt.sh SRC_MAIN_DIR AARS_DIR   (run from the app module: its target/ gets the output)
# Debian's aapt (aapt1) links the app's res with every unzipped AAR's res (as overlays) against
# framework-res.apk (API 29), giving
#   target/resources.ap_                         resources.arsc + binary XML + assets, for Robolectric
#   target/generated-sources/aapt/<app pkg>/R.java and target/R.txt (all symbols, final ids)
# then one R.java per AAR package, holding only the symbols of that AAR's R.txt, with the app's ids
# (what --extra-packages would do, at 1/25 of the source size).
set -eu
SRC=$1
AARS=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=target/generated-sources/aapt
rm -rf "$GEN" && mkdir -p "$GEN"

res_args=""
for aar in "$AARS"/*.aar; do
  [ -d "${aar%.aar}/res" ] && res_args="$res_args -S ${aar%.aar}/res"
done

# -S order = priority (first wins); --auto-add-overlay lets later -S dirs add new resources
aapt package -f -m --auto-add-overlay \
  -M "$SRC/AndroidManifest.xml" \
  -S "$SRC/res" $res_args \
  -A "$SRC/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols target \
  -F target/resources.ap_

for aar in "$AARS"/*.aar; do
  dir=${aar%.aar}
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  out="$GEN/$(echo "$pkg" | tr . /)/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; typ[key] = $1; next }
    { key = $2 " " $3
      if (key in val) body[$2] = body[$2] "    public static final " typ[key] " " $3 " = " val[key] ";\n"
      else missing++ }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}"
          if (missing) print "aapt.sh: skipped " missing " symbols of " pkg ".R that no linked resource has" > "/dev/stderr" }
  ' target/R.txt "$dir/R.txt" > "$out"
done
