#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AAR libraries onto the class path,
# links the app's and the libraries' resources with Debian's aapt, and compiles the generated R classes.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/tmp $T/ids/values
res_dirs=() packages=()

unpack() { # $1 aar file, $2 class output directory
  local aar=$1 out=$2 dir=$T/aars/$(basename "$1" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ "$out" = $T/classes ] && [ -d "$dir/res" ]; then
    # aapt 10 knows resources up to API 29 only: newer qualified folders go, and some forms are rewritten.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's/(<attr name="android:[^"]*")( format="[^"]*")/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=("$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
}

IFS=: read -ra main_aars <<< "$(cat $T/aar-main.txt)"
for aar in "${main_aars[@]}"; do unpack "$aar" $T/classes; done
IFS=: read -ra test_aars <<< "$(cat $T/aar-test.txt)"
for aar in "${test_aars[@]}"; do
  case ":$(cat $T/aar-main.txt):" in *":$aar:"*) ;; *) unpack "$aar" $T/test-classes ;; esac
done

# Every @+id named anywhere is declared up front, so that forward @id/ references resolve.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "${res_dirs[@]}" | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/ids/values/ids.xml

extra=$(IFS=:; echo "${packages[*]}")
s_args=(); for d in "${res_dirs[@]}"; do s_args+=(-S "$d"); done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res -S $T/ids "${s_args[@]}" -m -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
# The app's classes inline resource ids, so they are compiled again against the new R.
rm -rf $T/classes/com/tordetia/repostore
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)
