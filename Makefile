R=src/main/java/com/quavinor/wr/R.java

test:
	mkdir -p target/pub/values
	awk -F'[ =;]+' 'BEGIN{print "<resources>"} /final class/{t=$$6} /int /{n=$$5; if(t=="style")gsub("_",".",n); \
	  print "<public type=\""t"\" name=\""n"\" id=\""$$6"\"/>"} END{print "</resources>"}' $(R) > target/pub/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/pub --auto-add-overlay \
	  -I /usr/share/android-framework-res/framework-res.apk -F target/wr.apk
	mvn -B test
