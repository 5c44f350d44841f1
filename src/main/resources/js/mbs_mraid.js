/*
 * MRAID bridge of the ad SDK, inserted into every MRAID creative by MRDCreativeView.
 * window.mraid is what the creative calls; window.mrdbridge is what the native side calls:
 * nativeCallComplete(cmd), fireErrorEvent(message, action), fireChangeEvent(properties) and
 * fireReadyEvent(). Commands go to the native side one at a time as mraid://<cmd>?<query>.
 */
(function () {
	if (window.mrdbridge) {
		return;
	}
	var props = {
		state: 'loading', placementType: 'inline', viewable: false,
		screenSize: {width: 0, height: 0}, maxSize: {width: 0, height: 0},
		currentPosition: {x: 0, y: 0, width: 0, height: 0}, defaultPosition: {x: 0, y: 0, width: 0, height: 0},
		supports: {}
	};
	var expandProperties = {width: -1, height: -1, useCustomClose: false, isModal: true, lockOrientation: false};
	var resizeProperties = null;
	var listeners = {};
	var queue = [];
	var busy = false;

	function fire(event, args) {
		var list = (listeners[event] || []).slice();
		for (var i = 0; i < list.length; i++) {
			try {
				list[i].apply(null, args || []);
			} catch (e) {
			}
		}
	}

	function send() {
		if (busy || queue.length === 0) {
			return;
		}
		busy = true;
		window.location = queue.shift();
	}

	function command(cmd, params) {
		var query = [];
		for (var k in params) {
			if (params.hasOwnProperty(k) && params[k] !== undefined && params[k] !== null) {
				query.push(k + '=' + encodeURIComponent(String(params[k])));
			}
		}
		queue.push('mraid://' + cmd + (query.length ? '?' + query.join('&') : ''));
		send();
	}

	window.mrdbridge = {
		nativeCallComplete: function (cmd) {
			busy = false;
			send();
		},
		fireErrorEvent: function (message, action) {
			fire('error', [message, action]);
		},
		fireChangeEvent: function (changed) {
			var oldState = props.state, oldViewable = props.viewable;
			var sizeChanged = false;
			for (var k in changed) {
				if (!changed.hasOwnProperty(k)) {
					continue;
				}
				var v = changed[k];
				if (k === 'viewable') {
					v = (v === true || v === 'true');
				}
				if (k === 'size' || k === 'currentPosition') {
					sizeChanged = true;
				}
				props[k] = v;
			}
			if (props.state !== oldState) {
				fire('stateChange', [props.state]);
			}
			if (props.viewable !== oldViewable) {
				fire('viewableChange', [props.viewable]);
			}
			if (sizeChanged) {
				var size = changed.size || props.currentPosition;
				fire('sizeChange', [size.width, size.height]);
			}
		},
		fireReadyEvent: function () {
			fire('ready', []);
		}
	};

	window.mraid = {
		getVersion: function () { return '2.0'; },
		addEventListener: function (event, listener) {
			(listeners[event] = listeners[event] || []).push(listener);
		},
		removeEventListener: function (event, listener) {
			var list = listeners[event] || [];
			for (var i = list.length - 1; i >= 0; i--) {
				if (!listener || list[i] === listener) {
					list.splice(i, 1);
				}
			}
		},
		getState: function () { return props.state; },
		getPlacementType: function () { return props.placementType; },
		isViewable: function () { return props.viewable; },
		getScreenSize: function () { return props.screenSize; },
		getMaxSize: function () { return props.maxSize; },
		getCurrentPosition: function () { return props.currentPosition; },
		getDefaultPosition: function () { return props.defaultPosition; },
		supports: function (feature) { return props.supports[feature] === true; },
		getExpandProperties: function () { return expandProperties; },
		setExpandProperties: function (p) {
			for (var k in p) {
				if (p.hasOwnProperty(k)) {
					expandProperties[k] = p[k];
				}
			}
		},
		getResizeProperties: function () { return resizeProperties; },
		setResizeProperties: function (p) { resizeProperties = p; },
		useCustomClose: function (flag) {
			expandProperties.useCustomClose = !!flag;
			command('usecustomclose', {shouldUseCustomClose: !!flag});
		},
		open: function (url) {
			queue.push('mraid://open?url=' + url);
			send();
		},
		close: function () { command('close', {}); },
		expand: function (url) {
			command('expand', {
				w: expandProperties.width > 0 ? expandProperties.width : props.maxSize.width,
				h: expandProperties.height > 0 ? expandProperties.height : props.maxSize.height,
				isModal: expandProperties.isModal !== false,
				shouldUseCustomClose: !!expandProperties.useCustomClose,
				lockOrientation: !!expandProperties.lockOrientation,
				url: url
			});
		},
		resize: function () {
			if (!resizeProperties) {
				fire('error', ['resize properties not set', 'resize']);
				return;
			}
			command('resize', {
				w: resizeProperties.width, h: resizeProperties.height,
				offX: resizeProperties.offsetX || 0, offY: resizeProperties.offsetY || 0,
				ccPos: resizeProperties.customClosePosition || 'top-right',
				offScr: !!resizeProperties.allowOffscreen
			});
		},
		storePicture: function (uri) { command('storePicture', {uri: uri}); },
		playVideo: function (uri) { command('playVideo', {uri: uri}); },
		createCalendarEvent: function (params) { command('createCalendarEvent', params || {}); }
	};
})();
