<?xml version="1.0" encoding="utf-8"?>
<rss version="2.0" xmlns:sparkle="http://www.andymatuschak.org/xml-namespaces/sparkle">
  <channel>
    <title>TelvoZo</title>
    <item>
      <title>TelvoZo 3.1.0</title>
      <sparkle:releaseNotesLink>http://vendor.example/app/notes.html</sparkle:releaseNotesLink>
      <enclosure url="http://vendor.example/_releases/TelvoZo/TelvoZo-3.1.0.zip" sparkle:version="3.1.0" sparkle:updateType="app" type="application/octet-stream"/>
    </item>
    <item>
      <title>TelvoZo 3.0.1</title>
      <sparkle:releaseNotesLink>http://vendor.example/app/notes.html</sparkle:releaseNotesLink>
      <enclosure url="http://vendor.example/_releases/TelvoZo/TelvoZo-3.0.1.zip" sparkle:version="3.0.1" sparkle:updateType="app" type="application/octet-stream"/>
    </item>
  </channel>
</rss>
