#!/usr/bin/env python3
"""Stand-in for the feed's web server: serves this folder (feed.xml, story.html and images/) as
plain static files on 127.0.0.1:8080, the address of the Rss50956_feed_url setting.

Run: python3 stubs/feed-server/serve.py
"""
import functools
import http.server
import os

handler = functools.partial(http.server.SimpleHTTPRequestHandler,
                            directory=os.path.dirname(os.path.abspath(__file__)))
http.server.ThreadingHTTPServer(("127.0.0.1", 8080), handler).serve_forever()
