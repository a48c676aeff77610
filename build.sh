# Links the resources at R.java's ids, stops if any differs, then compiles the Java sources.
set -e
mkdir -p target/classes
P=com.ralnerex.science31797
awk -v p=$P '/ class /{t=$5} /0x7f/{if(t=="style")gsub("_",".",$4); sub(";","",$6); print p":"t"/"$4" = "$6}' \
  src/main/java/com/ralnerex/science31797/R.java | sort > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt \
  -I $(dpkg -L android-framework-res | grep framework-res.apk) target/res.zip
aapt2 dump resources target/app.apk | awk -v p=$P '$1=="resource"{print p":"$3" = "$2}' | sort | diff target/ids.txt -
mvn -B -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
javac -d target/classes -cp target/android-all-14-robolectric-10818077.jar $(find src/main/java -name '*.java')
